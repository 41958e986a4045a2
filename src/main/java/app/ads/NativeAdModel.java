package app.ads;

/**
 * An in-house ad from the settings, shown by NativeAdDialog and opened by the click listeners.
 */
public class NativeAdModel {
    /**
     * Glide loads iconUrl into the slot icon; socialContext fills the body line and downloads the
     * advertiser line.
     */
    public String iconUrl;
    public String mediaUrl;
    public String title;
    public String socialContext;
    public String rating;
    public String downloads;
    public String link;

    public NativeAdModel(String iconUrl, String mediaUrl, String title, String socialContext, String rating,
                         String downloads, String link) {
        this.iconUrl = iconUrl;
        this.mediaUrl = mediaUrl;
        this.title = title;
        this.socialContext = socialContext;
        this.rating = rating;
        this.downloads = downloads;
        this.link = link;
    }
}
