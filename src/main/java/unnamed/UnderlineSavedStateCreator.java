package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Parcel creator for UnderlinePageIndicator.SavedState; newArray returns that element type so the
 * framework can cast it.
 */
public final class UnderlineSavedStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return readSavedState(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newSavedStateArray(size);
	}

	public UnderlinePageIndicator.SavedState readSavedState(Parcel parcel) {
		return new UnderlinePageIndicator.SavedState(parcel, null);
	}

	public UnderlinePageIndicator.SavedState[] newSavedStateArray(int size) {
		return new UnderlinePageIndicator.SavedState[size];
	}
}
