package com.renviria.golddetectorapp23.periodicnotification;

public final class R {
    private R() {
    }
}
