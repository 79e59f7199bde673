/*
 * Keeps an ad when its platformType list contains the given platform or "all", both compared
 * ignoring case; an ad with no platformType list is kept on every platform.
 */
package com.galravio.filter;

import com.galravio.models.AdsObject;

/**
 * app平台类型投放 app根据平台投放广告. 默认是投放全部平台
 */
public class PlatformTypeFilter implements Filter<AdsObject> {

	public String platform;

	public PlatformTypeFilter(String platform) {
		this.platform = platform;
	}

	@Override
	public boolean matches(AdsObject object) {
		if (object.platformType == null) {
			return true;
		}
		try {
			for (String s : object.platformType) {
				if (platform.equalsIgnoreCase(s)
						|| "all".equalsIgnoreCase(s)) {
					return true;
				}
			}
		} catch (Exception e) {
			// A failure while scanning, such as a null platform meeting a non-null list, excludes
			// the ad.
			return false;
		}
		return false;
	}
}
