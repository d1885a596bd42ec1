/*
 * Application base class enabling multidex, so classes may span several dex files.
 */
package com.example.android.ipgeonew;

import androidx.multidex.MultiDexApplication;

public class MyApp extends MultiDexApplication {
}
