package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.TitlePageIndicator;

/**
 * Parcel creator for TitlePageIndicator.SavedState; typed arrays let the framework cast the
 * results of newArray.
 */
public final class TitlePageSavedStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		return readSavedState(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return newSavedStateArray(size);
	}

	public TitlePageIndicator.SavedState readSavedState(Parcel parcel) {
		return new TitlePageIndicator.SavedState(parcel, null);
	}

	/**
	 * Must return SavedState elements, not plain Object, so callers can cast the array.
	 */
	public TitlePageIndicator.SavedState[] newSavedStateArray(int size) {
		return new TitlePageIndicator.SavedState[size];
	}
}
