/*
 * An Android activity whose behavior comes entirely from Capacitor's BridgeActivity, with no
 * overrides.
 */
package com.zalnenix.pythagore;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
