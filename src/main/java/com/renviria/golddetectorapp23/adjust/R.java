package com.renviria.golddetectorapp23.adjust;

public final class R {
    private R() {
    }
}
