// Stand-in for Firebase ML's DownloadType.
package com.google.firebase.ml.modeldownloader;

public enum DownloadType {
    LOCAL_MODEL_UPDATE_IN_BACKGROUND
}
