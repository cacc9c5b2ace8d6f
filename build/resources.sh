#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and links the app's res
# with theirs through Debian's aapt: R for the app and for each AAR's package, and the resource APK.
# Arguments: target dir, classes dir, test-classes dir, project dir, framework-res.apk.
set -e
target=$1; classes=$2; testclasses=$3; base=$4; framework=$5
cd "$target/aars"
mkdir -p "$classes" "$testclasses" "$target/generated-sources/r"
for f in *.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir "$d"
  (cd "$d" && jar xf "../$f")
  (cd "$classes" && jar xf "$target/aars/$d/classes.jar")
done
rm -rf "$classes/META-INF"
# Robolectric's androidx.test:monitor is an AAR too: its classes go on the test class path.
(cd "$testclasses" && unzip -p "$target/test-aars/monitor.aar" classes.jar > "$target/monitor.jar" && jar xf "$target/monitor.jar" && rm -rf META-INF)
# Debian's aapt reads no <id> tag: write those ids as items.
sed -i 's/<id name=/<item type="id" name=/' */res/values/values.xml
# Attributes newer than the framework-res.apk that aapt links against are left out.
sed -i "/name=\"android:lStar\"/d" */res/values/values.xml
packages=$(sed -n 's/.*package="\([a-z.]*\)".*/\1/p' */AndroidManifest.xml | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $(for r in */res; do echo "-S $r"; done) \
  --extra-packages "$packages" -I "$framework" -F "$target/resources.ap_"
