package app.ads;

public class AdInfo {
  public String title;

  public String link;

  public String iconUrl;

  /**
   * Title, link (the app's package id or a web address) and icon URL are kept; the version and
   * change-log arguments are not.
   */
  public AdInfo(String imageResURL, String title, String adbLink, String appVersion, String appChangesLog) {
    this.title = title;
    this.link = adbLink;
    this.iconUrl = imageResURL;
  }
}
