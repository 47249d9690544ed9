#!/bin/sh
# Run by Maven before compiling: unpacks the Android libraries (classes into target/classes),
# makes every R class and the resources apk with Debian's aapt, and writes Robolectric's config.
set -e
t=$PWD/target
S=
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] || continue
  find $d/res -path '*/values*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find $d/res -path '*/layout*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  S="$S -S $d/res"
done
p=androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget:androidx.core:androidx.transition
p=$p:androidx.recyclerview:androidx.media:androidx.fragment:androidx.cardview:androidx.coordinatorlayout
p=$p:androidx.savedstate:androidx.lifecycle.viewmodel:androidx.lifecycle.runtime:com.airbnb.lottie
p=$p:com.google.android.exoplayer2.ui:com.google.android.exoplayer2.core:com.google.android.material
rm -rf $t/r && mkdir -p $t/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/res.ap_ --extra-packages $p
javac -nowarn -d $t/classes $(find $t/r -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.drasavik.mks\n' \
  $t/res.ap_ $PWD/src/main/AndroidManifest.xml > $t/test-classes/com/android/tools/test_config.properties
