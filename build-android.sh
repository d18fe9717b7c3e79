#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs onto the class paths, compiles the resources
# with aapt into R and resources.ap_, fetches Cordova's framework sources from npm, and writes
# Robolectric's test_config.properties.
set -e
out=target; aars=$out/aars; cordova=$out/cordova
res=""; pkgs=com.Philips.coolhome:cn.com.broadlink.unify.app:cn.com.broadlink.uiwidget
mkdir -p $out/classes $out/test-classes $out/generated-sources/r
for kind in main test; do
  to=$out/classes; [ $kind = test ] && to=$out/test-classes
  for aar in $aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qn "$jar" -d $to -x 'META-INF/*'
    done
    if [ $kind = main ] && [ -d "$d/res" ]; then
      res="$res -S $d/res"
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F $out/resources.ap_ \
  --custom-package com.Philips.coolhome --extra-packages $pkgs
if [ ! -d $cordova/package/framework/src ]; then
  mkdir -p $cordova
  (cd $cordova && npm pack --silent cordova-android@8.1.0 >/dev/null && tar xzf cordova-android-8.1.0.tgz)
fi
mkdir -p $out/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.Philips.coolhome\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$out/resources.ap_" "$PWD/src/main/assets" \
  > $out/test-classes/com/android/tools/test_config.properties
