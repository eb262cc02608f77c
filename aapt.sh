#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the aars that maven-dependency-plugin copied
# into target/aar, puts their classes (and the plain jars) into target/classes, and runs Debian's aapt
# once over the app's and the aars' resources. That gives R for the app and for each library package,
# the resource apk, and the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar-x"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for f in "$t"/aar/*; do
	case "$f" in
		*.jar) unzip -qo "$f" -d "$t/classes" ;;
		*.aar)
			d="$t/aar-x/$(basename "$f" .aar)"
			unzip -qo "$f" -d "$d"
			unzip -qo "$d/classes.jar" -d "$t/classes"
			if [ -d "$d/res" ]; then
				res+=(-S "$d/res")
				pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
			fi ;;
	esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/app.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.telvolin.EnglishSpeck\n' \
	"$PWD/src/main/AndroidManifest.xml" "$t/app.apk" > "$t/test-classes/com/android/tools/test_config.properties"
