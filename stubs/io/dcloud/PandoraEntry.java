package io.dcloud;

import android.app.Activity;

/**
 * Stand-in for the uni-app runtime's main activity, which runs the H5 front end and which no
 * reachable registry serves: a plain activity.
 */
public class PandoraEntry extends Activity {
}
