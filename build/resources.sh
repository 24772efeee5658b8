#!/usr/bin/env bash
# Puts the AARs' classes in target/classes, links their res/ and ours by Debian's aapt into R and
# a resource package, and makes the domains server stand-in's certificate.
set -e
cd target
mkdir -p aar generated-sources/r
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  [ -d "$d/res" ] || continue
  # aapt 1 wants <item type="id"> for <id>, and no format on a platform attribute.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  --extra-packages "${packages#:}" -F fioletto.ap_
[ -f domains.p12 ] || keytool -genkeypair -keystore domains.p12 -storepass changeit -keyalg RSA \
  -dname CN=domains.example -ext SAN=dns:domains.example -validity 3650
