#!/bin/sh
# Builds the stand-in for the native library tcsetup (tcsetup.c in this folder) with the machine's
# cc and the JDK's jni.h: build.sh JDK_HOME OUT_DIR makes OUT_DIR/libtcsetup.so.
# The Maven build runs it (target/native); the program loads it through -Djava.library.path.
set -e
mkdir -p "$2"
cc -shared -fPIC -I"$1/include" -I"$1/include/linux" -o "$2/libtcsetup.so" "$(dirname "$0")/tcsetup.c"
