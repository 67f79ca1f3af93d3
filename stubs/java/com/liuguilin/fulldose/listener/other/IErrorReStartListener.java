// Stand-in for the fulldose ad wrapper's IErrorReStartListener: asked to request a failed ad again.
package com.liuguilin.fulldose.listener.other;

public interface IErrorReStartListener {
    void reStart();
}
