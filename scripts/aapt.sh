#!/bin/sh
# Run by pom.xml in generate-sources: unpacks the AARs that Maven copied into target/, puts their
# classes on the class path and compiles the resources with Debian's aapt into R classes and the
# resource APK that Robolectric loads (named in test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res="" pkgs=""
for a in $T/aars/*.aar $T/test-aars/*.aar; do
  n=$(basename "$a" .aar) out=$T/classes
  case $a in $T/test-aars/*) [ -e $T/aars/$n.aar ] && continue; out=$T/test-classes;; esac
  d=$T/aar/$n
  unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
  [ $out = $T/classes ] || continue
  if [ -d $d/res ]; then
    # This aapt takes <item type="id" name="x"/> but not <id name="x"/>.
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
    res="$res -S $d/res"
  fi
  [ -s $d/R.txt ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res -A src/main/assets \
  -J $T/generated-sources/r --extra-packages "${pkgs#:}" -F $T/resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.apk" bradabex.urduvoicetyping.speechconverterurdu \
  > $T/test-classes/com/android/tools/test_config.properties
