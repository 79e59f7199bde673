/*
 * Keeps an ad when its appVersions list holds "all" in any case, or a string equal to the given
 * version; e.g. ["1.2.0"] rejects version "1.2". A null list throws, and the catch drops the ad.
 */
package com.galravio.filter;

import com.galravio.models.AdsObject;

/**
 * app版本过滤. app版本过滤.
 */
public class AppVersionFilter implements Filter<AdsObject> {

	public String version;

	public AppVersionFilter(String version) {
		this.version = version;
	}

	@Override
	public boolean matches(AdsObject object) {
		try {
			for (String s : object.appVersions) {
				if ("all".equalsIgnoreCase(s)
						|| version.equals(s)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
