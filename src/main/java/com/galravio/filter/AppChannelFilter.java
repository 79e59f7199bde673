/*
 * Keeps an ad when its appChannels list holds "all" in any letter case, or exactly this app's
 * channel compared case-sensitively. Any exception, such as a null list, drops the ad.
 */
package com.galravio.filter;

import com.galravio.models.AdsObject;

/**
 * app appChannel过滤. app渠道过滤.
 */
public class AppChannelFilter implements Filter<AdsObject> {

	String channel;

	public AppChannelFilter(String channel) {
		this.channel = channel;
	}

	@Override
	public boolean matches(AdsObject object) {
		try {
			for (String s : object.appChannels) {
				if ("all".equalsIgnoreCase(s)
						|| channel.equals(s)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
