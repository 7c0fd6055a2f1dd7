#!/usr/bin/env bash
# The Android build steps Maven lacks; exec-maven-plugin runs this in generate-sources, in the project dir.
#   $1 = the android-all jar (the android.jar compiled against; its android.R$attr has the new attr ids)
# In : target/aar/{compile,test}/*.aar   (copied there by maven-dependency-plugin:copy-dependencies)
# Out: AAR classes in target/classes (test AARs: target/test-classes); R classes for the app package and
#      for every library package that has resources; target/resources.ap_ + target/AndroidManifest.xml and
#      com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
export LC_ALL=C
ANDROID_JAR=$1 T=$PWD/target A=$PWD/target/aar FW=/usr/share/android-framework-res/framework-res.apk
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)

if ! command -v aapt2 >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  [ "$(id -u)" = 0 ] || { echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
  (apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends aapt android-framework-res unzip) >/dev/null
fi                 # Debian's package aapt (10.0.0+r36) ships /usr/bin/aapt2 (2.19-debian); API 29 framework-res.apk

# 1. unpack each AAR; its classes.jar and libs/*.jar go into the output dir, i.e. onto the class path
for aar in $A/*/*.aar; do
  d=${aar%.aar}
  [ $d -nt $aar ] && continue
  rm -rf $d && unzip -qo $aar -d $d
  case $aar in $A/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $out; done
  touch $d
done

# optional: pinned ids that must NOT be public (see AAPT2.md: a public attr sends the other attrs to ^attr-private)
IDS=(); if [ -f src/main/stable-ids.txt ]; then IDS=(--stable-ids src/main/stable-ids.txt); fi

# nothing changed since the last run: resources and R classes are still there
[ -f $T/test-classes/com/android/tools/test_config.properties ] && [ -f $T/resources.ap_ ] &&
  [ -z "$(find "$0" src/main/res src/main/AndroidManifest.xml "${IDS[@]:1}" $A -newer $T/resources.ap_ | head -1)" ] && exit 0

# 2. compile each library's res/ and the app's res/ to flat archives (aapt2 takes AAR res as they are).
#    aapt2 link -R: the LAST conflicting resource wins, so the libraries go in reverse alphabetical order
#    (alphabetical first wins, as with aapt v1's -S) and the app goes last (it wins over everything)
rm -rf $T/flat && mkdir -p $T/flat
R=() PKGS=()
for d in $A/*/*/; do
  d=${d%/} n=$(basename $d)
  [ -s $d/R.txt ] && PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] || continue
  aapt2 compile --dir $d/res -o $T/flat/$n.zip
  R=(-R $T/flat/$n.zip "${R[@]}")
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
R+=(-R $T/flat/app.zip)

# 3. framework attrs and colours newer than framework-res (API 29), e.g. android:lStar: a stub "android" package that
#    declares them with their real ids (from android.R$attr); aapt2 links against both (-I twice).
#    It depends only on framework-res, the android-all jar and this script: rebuilt only when one of them changes.
if ! [ $T/fwstub/stub.apk -nt $FW ] || ! [ $T/fwstub/stub.apk -nt $ANDROID_JAR ] || ! [ $T/fwstub/stub.apk -nt "$0" ]; then
  rm -rf $T/fwstub && mkdir -p $T/fwstub/values
  aapt2 dump resources $FW > $T/fwstub/dump.txt
  { echo '<resources>'
    for t in attr color; do
      javap -constants -cp $ANDROID_JAR "android.R\$$t" |
        sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort > $T/fwstub/new.txt
      sed -n "s/^ *resource 0x0101.... $t\/\([^ ]*\).*/\1/p" $T/fwstub/dump.txt | sort > $T/fwstub/old.txt
      join -v1 $T/fwstub/new.txt $T/fwstub/old.txt | awk -v t=$t '{
        printf (t == "attr" ? "<attr name=\"%s\"/>" : "<color name=\"%s\">#FF808080</color>"), $1
        printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, $1, $2}'
    done
    echo '</resources>'; } > $T/fwstub/values/attrs.xml
  echo '<manifest package="android"/>' > $T/fwstub/AndroidManifest.xml
  aapt2 compile -o $T/fwstub $T/fwstub/values/attrs.xml    # -> values_attrs.arsc.flat (needs a values/ dir)
  aapt2 link -x --manifest $T/fwstub/AndroidManifest.xml -o $T/fwstub/stub.apk $T/fwstub/values_attrs.arsc.flat
fi

# 4. manifest for Robolectric: the app's plus the libraries' <activity> elements (e.g. ComponentActivity
#    of ui-test-manifest, used by createComposeRule); providers/receivers are left out
awk '/<activity([[:space:]>]|$)/ {a=1; st=1}
     a {print; if (st && /\/>/) {a=0; next}; if (st && />/) st=0; if (/<\/activity>/) a=0}' \
  $A/*/*/AndroidManifest.xml | sed "s/\${applicationId}/$PKG/g" > $T/lib-activities.xml
awk -v f=$T/lib-activities.xml '/<\/application>/ {while ((getline l < f) > 0) print l} {print}' \
  src/main/AndroidManifest.xml > $T/AndroidManifest.xml

# 5. link (libraries, then the app, all as overlays); R.java for the app and each library package
rm -rf $T/gen $T/resources.ap_ && mkdir -p $T/gen $T/assets
aapt2 link --auto-add-overlay --manifest $T/AndroidManifest.xml -I $FW -I $T/fwstub/stub.apk "${R[@]}" "${IDS[@]}" \
  --extra-packages $(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:) \
  --java $T/gen --output-text-symbols $T/gen/R.txt -o $T/resources.ap_ > $T/aapt2.log 2>&1 ||
  { cat $T/aapt2.log >&2; exit 1; }

# 6. compile the R classes straight into target/classes (kotlinc and javac then read them as classes)
find $T/gen -name R.java > $T/gen/sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/gen/sources.txt

# 7. where Robolectric finds them (binary resources mode)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$T/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
