/*
 * Contract for a disk cache keyed by StreamAllocation: find the file for a key, or write an entry
 * under it.
 */
package app.imagecache;

import ads.dispatch.StreamAllocation;

import app.resource.TrainingTimeState;

import java.io.File;

public interface DiskCacheAccess {
    File getCacheFile(StreamAllocation streamAllocation);

    void writeEntry(StreamAllocation streamAllocation, TrainingTimeState trainingTimeState);
}
