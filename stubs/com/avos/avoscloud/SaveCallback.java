// Stand-in for the LeanCloud push SDK (not served by any registry): result of a background save.
package com.avos.avoscloud;

public abstract class SaveCallback {
    /** Called on the main thread; e is null when the save succeeded. */
    public abstract void done(AVException e);
}
