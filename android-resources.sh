#!/bin/sh
# Run by the pom (generate-sources): unpacks the androidx aars copied to target/aars, puts their
# classes in target/classes, and makes R and the resource APK for Robolectric with Debian's aapt.
set -e
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
res= packages=
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows neither <id .../> nor attributes newer than the API 29 framework.
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
      s#<attr name="android:lStar"\s*/>##g;
      s#<item name="android:windowSplashScreen[^"]*">.*?</item>##gs' {} +
    res="$res -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -S src/main/res $res --extra-packages "${packages#:}" -F "$T/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, which the edit above leaves out.
find "$T/generated-sources/r" -name R.java -exec perl -pi -e \
  's#^(\s*)public static final int ColorStateListItem_lStar = (\d+);#$&\n$1public static final int ColorStateListItem_android_lStar = $2;#' {} +
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.example.android.ipgeonew
PROPS
