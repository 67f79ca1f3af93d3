// Stand-in for the fulldose ad wrapper's IFullSampleListener: told once when the full-screen ad is
// over (ended, skipped or failed), so the host can move on.
package com.liuguilin.fulldose.listener.full;

public interface IFullSampleListener {
    void onNext();
}
