// Stand-in for the zbar scanner's ScanCallback: told of each code the camera preview reads.
package cn.bertsir.zbar;

import cn.bertsir.zbar.Qr.ScanResult;

public interface ScanCallback {
    void onScanResult(ScanResult result);
}
