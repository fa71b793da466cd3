/*
 * Receives upload progress as the bytes written so far and the expected total.
 */
package me.Zenridor.DentistManager.network;

public interface ProgressListener {
    void onProgress(long progress, long max);
}
