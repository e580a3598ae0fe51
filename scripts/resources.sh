#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), in place of the Android Gradle plugin:
# puts the AARs' classes on the class path, links the app's and the libraries' resources with
# Debian's aapt2 (ids pinned to the committed R.java), writes the libraries' R classes and the
# test config Robolectric reads, and fails when R.java and the linked table disagree.
set -eu
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/evvirio/hospital/R.java
rm -rf $T/aar $T/res-compiled $T/r-gen $T/generated-sources/r
mkdir -p $T/aar $T/res-compiled $T/r-gen $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

# 1. Classes: each AAR's classes.jar and libs/*.jar go onto the class path (test-only AARs onto
#    the test class path). META-INF/*.kotlin_module stays, for Kotlin's extension functions.
libs=() packages=()
for aar in $T/aars/*.aar $T/test-aars/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d $T/aar/$name ] && continue
  unzip -q -o "$aar" -d $T/aar/$name
  dest=$T/classes
  [ -f $T/aars/$name.aar ] || dest=$T/test-classes
  for jar in $T/aar/$name/classes.jar $T/aar/$name/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d $dest
  done
  [ -f $T/aars/$name.aar ] || continue
  if [ -d $T/aar/$name/res ] && [ -n "$(ls -A $T/aar/$name/res)" ]; then
    aapt2 compile --dir $T/aar/$name/res -o $T/res-compiled/$name.zip
    libs+=(-R $T/res-compiled/$name.zip)
  fi
  # A library whose classes use their own R gets an R class of its package.
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$name/AndroidManifest.xml | head -1)
  if [ -n "$pkg" ] && [ -f $T/aar/$name/classes.jar ] \
      && unzip -p $T/aar/$name/classes.jar | grep -aq "${pkg//.//}/R\\\$"; then
    [[ " ${packages[*]} " == *" $pkg "* ]] || packages+=("$pkg")
  fi
done
rm -f $T/classes/module-info.class $T/test-classes/module-info.class

# 2. androidx.core declares android:attr/lStar (API 31), which API 29's framework-res lacks: a
#    second framework package declares only that attribute, under its real public id.
mkdir -p $T/lstar/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > $T/lstar/AndroidManifest.xml
cat > $T/lstar/res/values/lstar.xml <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt2 compile --dir $T/lstar/res -o $T/lstar/res.zip
aapt2 link -x --manifest $T/lstar/AndroidManifest.xml $T/lstar/res.zip -o $T/lstar/lstar.apk

# 3. Stable ids from R.java. Style names with dots appear there with '_'.
python3 scripts/r_ids.py stable-ids "$APP_R" src/main/res > $T/stable-ids.txt

# 4. The app's resources, linked over the libraries' into one table.
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FRAMEWORK -I $T/lstar/lstar.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[@]}" -R $T/res-compiled/app.zip "${assets[@]}" \
  --stable-ids $T/stable-ids.txt --java $T/r-gen \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o $T/resources.ap_

# 5. The library R classes are compiled; the app's stays the committed R.java, checked here.
for p in "${packages[@]}"; do
  mkdir -p $T/generated-sources/r/${p//.//}
  cp $T/r-gen/${p//.//}/R.java $T/generated-sources/r/${p//.//}/
done
python3 scripts/r_ids.py check "$APP_R" $T/r-gen/com/evvirio/hospital/R.java

# 6. What Robolectric reads to load the app's resources.
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.evvirio.hospital
EOF
