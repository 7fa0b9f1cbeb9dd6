// Small working replacement for LFilePicker's builder (leonHua), written from this app's callers;
// not the library's code. start() opens LFilePickerActivity for a result holding the "paths" extra.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {

    private Activity mActivity;
    private int mRequestCode;
    private String mStartPath;
    private boolean mIsGreater;
    private int mMaxNum = Integer.MAX_VALUE;
    private long mFileSize;

    /**
     * Only an Activity can start the picker here; the library also accepts a Fragment or a support
     * Fragment as the caller.
     */
    public LFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        mStartPath = startPath;
        return this;
    }

    public LFilePicker withIsGreater(boolean isGreater) {
        mIsGreater = isGreater;
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        mMaxNum = maxNum;
        return this;
    }

    public LFilePicker withFileSize(long fileSize) {
        mFileSize = fileSize;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_START_PATH, mStartPath);
        intent.putExtra(LFilePickerActivity.EXTRA_IS_GREATER, mIsGreater);
        intent.putExtra(LFilePickerActivity.EXTRA_MAX_NUM, mMaxNum);
        intent.putExtra(LFilePickerActivity.EXTRA_FILE_SIZE, mFileSize);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
