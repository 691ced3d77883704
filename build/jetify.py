#!/usr/bin/env python3
"""Jetifier for the few libraries served only as support-library builds: rewrites the android.support class names
in the constant pools of the given jar's classes (as unpacked into OUT) to their androidx names.
Usage: jetify.py JAR OUT"""
import struct,sys,zipfile,os
MAP=[('android/support/annotation/','androidx/annotation/'),
     ('android/support/design/widget/AppBarLayout','com/google/android/material/appbar/AppBarLayout'),
     ('android/support/design/widget/CoordinatorLayout','androidx/coordinatorlayout/widget/CoordinatorLayout'),
     ('android/support/v4/content/ContextCompat','androidx/core/content/ContextCompat'),
     ('android/support/v4/view/ViewPager','androidx/viewpager/widget/ViewPager'),
     ('android/support/v4/view/','androidx/core/view/'),
     ('android/support/v4/widget/NestedScrollView','androidx/core/widget/NestedScrollView'),
     ('android/support/v4/app/Fragment','androidx/fragment/app/Fragment'),
     ('android/support/v7/widget/RecyclerView','androidx/recyclerview/widget/RecyclerView')]
def rewrite(data):
    n=struct.unpack('>H',data[8:10])[0]; out=bytearray(data[:10]); i=10; k=1
    while k<n:
        t=data[i]
        if t==1:
            l=struct.unpack('>H',data[i+1:i+3])[0]; s=data[i+3:i+3+l].decode('utf-8','surrogatepass')
            for a,b in MAP: s=s.replace(a,b)
            e=s.encode('utf-8','surrogatepass'); out+=bytes([1])+struct.pack('>H',len(e))+e; i+=3+l
        else:
            size={7:3,8:3,16:3,19:3,20:3,3:5,4:5,9:5,10:5,11:5,12:5,17:5,18:5,15:4,5:9,6:9}[t]
            out+=data[i:i+size]; i+=size
            if t in (5,6): k+=1
        k+=1
    return bytes(out+data[i:])
jar,out=sys.argv[1],sys.argv[2]
with zipfile.ZipFile(jar) as z:
    for name in z.namelist():
        if name.endswith('.class') and b'android/support/' in z.read(name):
            p=os.path.join(out,name); data=rewrite(z.read(name)); open(p,'wb').write(data)
