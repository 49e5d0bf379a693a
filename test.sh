#!/bin/sh
# Plays sessions on the console; the output, its lines joined by ";", must match its pattern.
sh build.sh || exit 1
passed=0 failed=0
check() {
    if printf "$1" | java -cp target/classes org.bukkit.Bukkit | tr '\n' ';' | grep -qE "$2"; then passed=$((passed + 1)); else echo "FAILED: $1"; failed=$((failed + 1)); fi
}
check '/login changeme\nhi\n/spawn\n' 'Welcome to [^;]*;Steve: hi;[^;]*Unknown command.;$'
check 'wait 5\n/login changeme\nwait 10\n' 'Please login using .*level 55;.*successful[^;]*;[^;]*level 0;[^;]*bar 0.0;$'
check 'wait 54\nhi\nwait 2\n' "level 5;[^;]*;\(cancelled\);.*kicked: $(sed -n 's/^kick-message: //p' src/main/resources/config.yml);\$"
check 'hi\n/spawn\n/loginx\n' '1.0;(\(cancelled\);){3}$'
check '/login\n/login Changeme\n/login changeme\n/login changeme\n' 'Usage: /login <password>;.*Incorrect password!;.*successful.*;.*already logged in.;$'
echo "$passed passed, $failed failed"
[ $failed = 0 ]
