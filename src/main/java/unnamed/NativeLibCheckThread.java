package unnamed;

import java.io.File;

/**
 * Extracts the library again when the file is missing or empty.
 */
final class NativeLibCheckThread extends Thread {
	private NativeLibLoader owner = null;

	NativeLibCheckThread(NativeLibLoader loader) {
		super();
		this.owner = loader;
	}

	@Override
	public final void run() {
		File tmpFile = new File(this.owner.context.getFilesDir(), "libtencentloc.so");
		if ((!tmpFile.exists()) || (tmpFile.length() <= 0)) {
			// Removes an empty file before extraction.
			tmpFile.delete();
			this.owner.extract();
		}
	}
}
