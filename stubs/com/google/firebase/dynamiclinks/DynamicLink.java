// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): the long link is the domain
// prefix with the deep link and the parameters as query parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {
  private final Uri uri;

  DynamicLink(Uri uri) {
    this.uri = uri;
  }

  public Uri getUri() {
    return uri;
  }

  public static final class Builder {
    private Uri link;
    private String domainUriPrefix;
    private Uri longLink;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public Uri getLink() {
      return link;
    }

    public Builder setLink(Uri link) {
      this.link = link;
      return this;
    }

    public String getDomainUriPrefix() {
      return domainUriPrefix;
    }

    public Builder setDomainUriPrefix(String domainUriPrefix) {
      this.domainUriPrefix = domainUriPrefix;
      return this;
    }

    public Builder setAndroidParameters(AndroidParameters androidParameters) {
      parameters.putAll(androidParameters.parameters);
      return this;
    }

    public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
      parameters.putAll(socialMetaTagParameters.parameters);
      return this;
    }

    public Builder setLongLink(Uri longLink) {
      this.longLink = longLink;
      return this;
    }

    public DynamicLink buildDynamicLink() {
      if (link == null || domainUriPrefix == null) {
        throw new IllegalArgumentException("A dynamic link needs a link and a domain prefix");
      }
      Uri.Builder builder = Uri.parse(domainUriPrefix).buildUpon();
      if (Uri.parse(domainUriPrefix).getPath().isEmpty()) {
        builder.path("/");
      }
      builder.appendQueryParameter("link", link.toString());
      for (Map.Entry<String, String> parameter : parameters.entrySet()) {
        builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
      }
      return new DynamicLink(builder.build());
    }

    /** Shortening needs Google's server, which cannot be reached: the task always fails. */
    public Task<ShortDynamicLink> buildShortDynamicLink() {
      return Tasks.forException(new IllegalStateException(
          "No dynamic link server to shorten " + (longLink != null ? longLink : link)));
    }
  }

  public static final class AndroidParameters {
    final Map<String, String> parameters;

    AndroidParameters(Map<String, String> parameters) {
      this.parameters = parameters;
    }

    public static final class Builder {
      private final String packageName;
      private int minimumVersion;

      /**
       * In this stub the no-argument builder leaves the package name null, so build adds no apn
       * parameter; the Firebase builder uses the calling app's package name instead.
       */
      public Builder() {
        this(null);
      }

      public Builder(String packageName) {
        this.packageName = packageName;
      }

      public int getMinimumVersion() {
        return minimumVersion;
      }

      public Builder setMinimumVersion(int minimumVersion) {
        this.minimumVersion = minimumVersion;
        return this;
      }

      public AndroidParameters build() {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (packageName != null) {
          parameters.put("apn", packageName);
        }
        if (minimumVersion > 0) {
          parameters.put("amv", String.valueOf(minimumVersion));
        }
        return new AndroidParameters(parameters);
      }
    }
  }

  public static final class SocialMetaTagParameters {
    final Map<String, String> parameters;

    SocialMetaTagParameters(Map<String, String> parameters) {
      this.parameters = parameters;
    }

    public static final class Builder {
      private String title;
      private String description;

      public String getTitle() {
        return title;
      }

      public Builder setTitle(String title) {
        this.title = title;
        return this;
      }

      public String getDescription() {
        return description;
      }

      public Builder setDescription(String description) {
        this.description = description;
        return this;
      }

      public SocialMetaTagParameters build() {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (title != null) {
          parameters.put("st", title);
        }
        if (description != null) {
          parameters.put("sd", description);
        }
        return new SocialMetaTagParameters(parameters);
      }
    }
  }
}
