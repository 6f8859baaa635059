// Stand-in for the AirPush ad SDK's EULA callbacks, which no registry serves.
package com.nvjjfu.xpptuu564888;

public interface EulaListener {

	void optinResult(boolean optedIn);

	void showingEula();
}
