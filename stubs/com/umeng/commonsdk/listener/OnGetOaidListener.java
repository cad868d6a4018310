// Stand-in for the Umeng analytics SDK: the OAID callback, called members only.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
