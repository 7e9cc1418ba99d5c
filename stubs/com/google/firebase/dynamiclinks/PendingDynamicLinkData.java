// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): the deep link an opened link
// carries, the "link" parameter of a long dynamic link or else the link itself.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
  private final Uri link;

  PendingDynamicLinkData(Uri data) {
    String deepLink = data.getQueryParameter("link");
    this.link = deepLink == null ? data : Uri.parse(deepLink);
  }

  public Uri getLink() {
    return link;
  }
}
