package app.helper.list.bank;

import app.list.models.BankItem;

import java.util.List;

/**
 * Appends the banks of ActivityBankService to its list, one row per call.
 */
public final class BankListBuilder {

    /**
     * Rows keep call order, and the list is changed in place, so it must be mutable.
     */
    public static void addBank(int image, String bankName, String enquiry, String customer, List<BankItem> list) {
        list.add(new BankItem(image, bankName, enquiry, customer));
    }
}
