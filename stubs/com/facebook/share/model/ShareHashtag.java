// Stand-in for Facebook's share SDK: a hashtag shared with a link.
package com.facebook.share.model;

public class ShareHashtag {
	public String hashtag;

	public static class Builder extends ShareHashtag {
		public Builder setHashtag(String hashtag) {
			this.hashtag = hashtag;
			return this;
		}

		public ShareHashtag build() {
			return this;
		}
	}
}
