/*
 * Handles the reply to a request for coupon packs: on success the "packs" entry of the response
 * data is stored on the activity, and on failure the activity shows an error alert.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity;

public class ClinicPacksCallback extends WDRequestCallback {

	final ClinicActivity activity;

	public ClinicPacksCallback(ClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(WDResponse response) {
		// The raw cast checks only that the value is an ArrayList, not its element types, so the
		// elements are stored as the response parsed them.
		activity.couponPacks = (ArrayList) response.data.get("packs");
	}

	@Override
	public void failure(WDNetworkError error) {
		activity.alertError(error);
	}
}
