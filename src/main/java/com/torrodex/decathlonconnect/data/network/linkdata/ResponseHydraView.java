/*
 * Reads the hydra:next link of a paged response and turns it into the next page number.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import android.net.Uri;

import com.torrodex.decathlonconnect.log.Logger;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;

public final class ResponseHydraView {

	@SerializedName("hydra:next")
	@Expose
	private String next;

	/**
	 * @return the next page as Integer like 2, -1 if no next
	 */
	public int getNextPage() {
		// A next ending in "?page=3" gives 3. A missing page parameter fails checkNotNull and a
		// non-numeric value fails parseInt; either failure is logged and gives -1.
		if (next != null && next.indexOf("page=") >= 0) {
			try {
				Uri uri = Uri.parse(next);
				String pageKey = uri.getQueryParameter("page");

				Intrinsics.checkNotNull(pageKey);

				return Integer.parseInt(pageKey);
			} catch (Exception ex) {
				Logger.logError(ResponseHydraView.class.getSimpleName(), "", ex);
				return -1;
			}
		}
		else
			return -1;
	}

	public String getNext() {
		return next;
	}
}
