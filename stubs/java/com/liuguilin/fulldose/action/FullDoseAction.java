// Stand-in for the fulldose ad wrapper's FullDoseAction: how many times a failed ad request is
// retried.
package com.liuguilin.fulldose.action;

public class FullDoseAction {

    public static final int MAX_RESTART = 3;
}
