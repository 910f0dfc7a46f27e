#!/usr/bin/env bash
# Unpacks the AARs Maven copied to target/aars (classes into target/classes; test ones from
# target/test-aars into target/test-classes), makes their resources
# readable by Debian's older aapt, and compiles all resources into target/resources.ap_ and R.java.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
for f in $T/test-aars/*.aar; do  # the test libraries' classes (androidx.test), for Robolectric
  unzip -qo "$f" classes.jar -d $T/aar && unzip -qo $T/aar/classes.jar -d $T/test-classes
done
res="" pkgs=""
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[1-9] "$d"/res/*-v3[1-9]-* "$d"/res/*-v[4-9][0-9]*
    # android:lStar (API 31) becomes a local attr whose styleable field keeps its name (X_android_lStar).
    find "$d/res" -name '*.xml' -exec perl -ni -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/;
      next if /android:lStar/;
      s/<id name=/<item type="id" name=/g; s/="\@id\//="\@+id\//g;
      s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
      s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g; print' {} +
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${pkgs#:}"
