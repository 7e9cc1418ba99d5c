// Stand-in for Firebase Dynamic Links, which no registry here serves: just the members this app
// calls. Links are built and read locally; short links need Google's server and always fail.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
  private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

  public static FirebaseDynamicLinks getInstance() {
    return INSTANCE;
  }

  public DynamicLink.Builder createDynamicLink() {
    return new DynamicLink.Builder();
  }

  /** The link that the intent's data carries, or null when it carries none. */
  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    Uri data = intent == null ? null : intent.getData();
    return Tasks.forResult(data == null ? null : new PendingDynamicLinkData(data));
  }
}
