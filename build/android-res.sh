#!/usr/bin/env bash
# Takes the classes and resources out of the AARs that Maven copied to target/aars, and links
# the app's resources with theirs through Debian's aapt: R classes for the app and for each
# library package, and the resource APK and test_config.properties that Robolectric reads.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
package=com.melnodor.urdu.english.keyboard

unpack() { # aar, directory that takes its classes
  local dir=$target/aar/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    # aapt v1 reads no <id/> element: write each as an id item.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    # Material's clock and time-picker layouts need attributes that framework-res (API 29)
    # lacks; the app uses neither.
    rm -f "$dir"/res/layout*/material_clock* "$dir"/res/layout*/*timepicker* 2>/dev/null || true
  fi
  mkdir -p "$2"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF'; done
  return 0
}

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$target/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/test-aar-classes"
done

mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$package
CONF
