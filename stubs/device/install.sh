#!/bin/sh
# Puts the stand-ins for the device's tools (this folder) where the program runs them: the fixed
# paths the code names, and /usr/local/bin for the tools it finds on PATH. Run as root.
set -e
cd "$(dirname "$0")"
install -D -m 755 mouse_speed /usr/bin/mouse_speed
install -D -m 755 setup_cmd /config/bin/setup_cmd
install -D -m 755 firmware-update /config/bin/firmware-update
for tool in kill_postsetupd pcsclistreaders storage_device_info gnome-device-manager xgetworkarea; do
	install -D -m 755 "$tool" "/usr/local/bin/$tool"
done
