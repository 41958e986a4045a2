package app.list.models;

/**
 * One row of the bank list: the bank's logo, its name and its balance-enquiry and customer-care
 * numbers. Rows named "ad" mark where the ad rows sit.
 */
public class BankItem {
    /**
     * A drawable resource id; the numbers are strings, so leading zeros and symbols stay.
     */
    public int image;
    public String bankName;
    public String enquiry;
    public String customer;

    public BankItem(int image, String bankName, String enquiry, String customer) {
        this.image = image;
        this.bankName = bankName;
        this.enquiry = enquiry;
        this.customer = customer;
    }
}
