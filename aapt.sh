#!/bin/bash
# Unpacks the AARs, puts their classes beside ours and compiles all resources with aapt.
set -e
t=$1
cd "$t/aar"
pk=""; res=""
for a in *.aar; do
  n=${a%.aar}; rm -rf "x/$n"; mkdir -p "x/$n"; unzip -qo "$a" -d "x/$n"
  unzip -qo "x/$n/classes.jar" -d "$t/classes" -x 'META-INF/*'
  [ -d "x/$n/res" ] && res="$res -S x/$n/res" && pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "x/$n/AndroidManifest.xml")"
done
# Classes-only AARs: their resources are not used.
for a in "$t"/aar-classes/*.aar; do unzip -p "$a" classes.jar > "$t/x.jar"; unzip -qo "$t/x.jar" -d "$t/classes" -x 'META-INF/*'; done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "${pk#:}" -M "$2/AndroidManifest.xml" -S "$2/res" -A "$2/assets" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
for a in "$t"/aar-test/*.aar; do unzip -p "$a" classes.jar > "$t/x.jar"; unzip -qo "$t/x.jar" -d "$t/test-libs" -x 'META-INF/*'; done; rm -f "$t/x.jar"
