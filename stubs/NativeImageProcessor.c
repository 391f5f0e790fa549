/* Stand-in for the photo filter library's native part; the build compiles it with gcc -shared -fPIC into libNativeImageProcessor.so. */
