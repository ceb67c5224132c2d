/* Stand-in for the security SDK's native library libsecsdk.so: empty, so that
 * System.loadLibrary("secsdk") in ActionReporter.init finds a library to load. */
