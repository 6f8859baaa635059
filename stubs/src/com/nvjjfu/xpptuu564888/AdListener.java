// Stand-in for the AirPush ad SDK's ad callbacks, which no registry serves.
package com.nvjjfu.xpptuu564888;

public interface AdListener {

	void onAdCached(AdConfig.AdType adType);

	void onAdClickedListener();

	void onAdClosed();

	void onAdError(String message);

	void onAdExpandedListner();

	void onAdLoadedListener();

	void onAdLoadingListener();

	void onAdShowing();

	void onCloseListener();

	void onIntegrationError(String message);

	void noAdListener();
}
