// Stand-in for Firebase ML's download conditions; the local stand-in downloader has no network to wait for.
package com.google.firebase.ml.modeldownloader;

public class CustomModelDownloadConditions {
    private CustomModelDownloadConditions() {
    }

    public static class Builder {
        public Builder requireWifi() {
            return this;
        }

        public CustomModelDownloadConditions build() {
            return new CustomModelDownloadConditions();
        }
    }
}
