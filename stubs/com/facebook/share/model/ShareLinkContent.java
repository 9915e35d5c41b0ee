// Stand-in for Facebook's share SDK: the link content of a share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
	public Uri contentUrl;
	public String pageId;
	public ShareHashtag shareHashtag;

	public static class Builder extends ShareLinkContent {
		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Builder setPageId(String pageId) {
			this.pageId = pageId;
			return this;
		}

		public Builder setShareHashtag(ShareHashtag shareHashtag) {
			this.shareHashtag = shareHashtag;
			return this;
		}

		/**
		 * Returns the builder itself, unlike the SDK, which builds a new object.
		 */
		public ShareLinkContent build() {
			return this;
		}
	}
}
