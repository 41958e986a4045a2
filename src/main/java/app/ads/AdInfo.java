package app.ads;

public class AdInfo {
  public String title;

  public String link;

  public String iconUrl;

  /**
   * Only title and link are stored as given. iconUrl takes the appVersion argument, and the image
   * URL and change-log arguments are ignored.
   */
  public AdInfo(String imageResURL, String title, String adbLink, String appVersion, String appChangesLog) {
    this.title = title;
    this.link = adbLink;
    this.iconUrl = appVersion;
  }
}
