/*
 * Empty class that carries the BindingBuildInfo annotation for data binding's annotation
 * processing.
 */
package com.renviria.golddetectorapp23;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
